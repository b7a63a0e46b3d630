package di.definitions;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import java.util.Arrays;
import java.util.Collections;

import kotlin.jvm.JvmClassMappingKt;
import kotlin.jvm.functions.Function2;

import org.junit.Test;

import di.scope.ScopeRegistry;
import org.koin.core.definition.Kind;
import qualifier.Qualifier;

/**
 * A definition is told apart by its type and scope alone, and names its kind, type, scope and
 * extra bound types in its text.
 */
public class BeanDefinitionTest {

    static final Function2<Object, Object, Object> MAKE = (scope, parameters) -> "value";

    static final Qualifier OTHER = new Qualifier() {
        @Override
        public String getValue() {
            return "other";
        }

        @Override
        public String toString() {
            return "other";
        }
    };

    @Test
    public void identityIsTypeAndScope() {
        BeanDefinition single = new BeanDefinition(ScopeRegistry.Companion.getRootQualifier(),
                JvmClassMappingKt.getKotlinClass(String.class), MAKE, Kind.Singleton, Collections.emptyList());
        BeanDefinition factory = new BeanDefinition(ScopeRegistry.Companion.getRootQualifier(),
                JvmClassMappingKt.getKotlinClass(String.class), MAKE, Kind.Factory, Collections.emptyList());
        BeanDefinition scoped = new BeanDefinition(OTHER,
                JvmClassMappingKt.getKotlinClass(String.class), MAKE, Kind.Singleton, Collections.emptyList());
        assertEquals(single, factory);
        assertEquals(single.hashCode(), factory.hashCode());
        assertNotEquals(single, scoped);

        assertEquals("[Singleton:'java.lang.String']", single.toString());
        scoped.setSecondaryTypes(Arrays.asList(JvmClassMappingKt.getKotlinClass(CharSequence.class),
                JvmClassMappingKt.getKotlinClass(Comparable.class)));
        assertEquals("[Singleton:'java.lang.String',scope:other,binds:java.lang.CharSequence,java.lang.Comparable]",
                scoped.toString());
    }
}
