package model.strings;

/** A layer's name as an animatable value; nothing here reads it. */
public class AnimatableStringValue {
}
