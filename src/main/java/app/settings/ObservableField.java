package app.settings;

import androidx.databinding.i_2;

/** The settings view model's fields: androidx.databinding.ObservableField with its short members (i_2). */
public final class ObservableField<T> extends i_2<T> {
    public ObservableField(T value) {
        super(value);
    }
}
