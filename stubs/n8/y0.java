// Stand-in for a Play Core asset-pack internal (no Play Store here): a task that yields one value.
package n8;

public interface y0 {
    Object zza_2();
}
