// Stand-in for Firebase's internal token provider under its short name (see x9.c_2).
package g9;

public interface b_2 {
}
