package pb;

import com.skydoves.colorpickerview.ColorEnvelope;

/** skydoves' ColorEnvelope: a is the colour. */
public final class b_2 extends ColorEnvelope {
    public final int a;

    public b_2(ColorEnvelope envelope) {
        super(envelope.getColor());
        this.a = envelope.getColor();
    }
}
