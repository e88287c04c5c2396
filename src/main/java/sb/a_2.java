package sb;

import com.skydoves.colorpickerview.ColorEnvelope;
import com.skydoves.colorpickerview.listeners.ColorEnvelopeListener;

/** skydoves' ColorEnvelopeListener: a() is onColorSelected, without the fromUser flag. */
public interface a_2 extends ColorEnvelopeListener {
    void a(pb.b_2 envelope);

    @Override
    default void onColorSelected(ColorEnvelope envelope, boolean fromUser) {
        a(new pb.b_2(envelope));
    }
}
