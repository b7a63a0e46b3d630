/*
 * Iterates a class hierarchy chosen by kind. Kind 0 walks the target Class's superclasses. Any
 * other kind expects the target to be another ClassHierarchyIterable and walks that one's class,
 * including interfaces.
 */
package functional2;

import java.util.Iterator;

import org.apache.commons.lang3.ClassUtils;

public final class ClassHierarchyIterable implements Iterable
{
    public final int kind;
    public final Object target;
    
    public ClassHierarchyIterable(final Object target, final int kind) {
        this.kind = kind;
        this.target = target;
    }
    
    @Override
    public final Iterator iterator() {
        switch (this.kind) {
            default: {
                return ClassUtils.hierarchy((Class<?>)((ClassHierarchyIterable)this.target).target, ClassUtils.Interfaces.INCLUDE).iterator();
            }
            case 0: {
                return ClassUtils.hierarchy((Class<?>)this.target).iterator();
            }
        }
    }
}
