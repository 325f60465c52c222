/*
 * Keeps module data for one declaration container, produced once in the constructor from that
 * container. delegates records reflection metadata naming the moduleData property and its JVM
 * getter signature.
 */
package reflect.impl;

public abstract class RuntimeModuleHolder {
    public static final t8.p[] delegates = {n8.v_2.c(new n8.q_2(n8.v_2.a(RuntimeModuleHolder.class), "moduleData", "getModuleData()Lorg/jetbrains/kotlin/descriptors/runtime/components/RuntimeModuleData;"))};
    public final ModuleDataHolder moduleData;

    public RuntimeModuleHolder(DeclarationContainer container) {
        this.moduleData = e.e_2.s(new q0.z_2(container, 17));
    }
}
