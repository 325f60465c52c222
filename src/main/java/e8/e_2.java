/*
 * Extends f_2 with a constant e, which begin$e sets to 0.
 */
package e8;

public interface e_2 extends f_2 {
    int e = begin$e();

    static int begin$e() {
        return 0;
    }
}
