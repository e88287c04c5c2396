package androidx.databinding;

/** DataBindingComponent under its short name, the type the bindings' constructors take. */
public interface f_2 {
}
