/*
 * A single-method contract for objects that hand out a descriptor through getDescriptor.
 */
package reflect.impl;

public interface DescriptorProvider {
    c9.i_2 getDescriptor();
}
