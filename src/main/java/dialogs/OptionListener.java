package dialogs;

/** Receives the option a dialog button stands for ("0", "1", "2"). */
public interface OptionListener {
    void onOptionSelected(String option);
}
