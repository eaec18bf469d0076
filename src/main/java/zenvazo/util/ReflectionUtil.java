/*
 * Reflection helpers that collect annotated fields across a class hierarchy, fetch one declared
 * field made accessible, and create objects from a class name or class object. The name-based
 * createInstance loads the class and delegates to the Class overload. Lookup failures are logged
 * and return null, while failures while constructing are rethrown wrapped in RuntimeException.
 */
package zenvazo.util;

import zenvazo.log.Log;

import java.lang.annotation.Annotation;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.Set;

public class ReflectionUtil {
    private static final Log LOG = Log.Companion.getInstance();

    private ReflectionUtil() {
    }

    /**
     * Walks clazz and each superclass up to Object, gathering declared fields of any visibility
     * that carry the annotation; clazz must not be null since the loop body runs before any check.
     */
    public static Set<Field> getAnnotatedFields(Class<?> clazz, Class<? extends Annotation> annotation) {
        Set<Field> fields = AppCompatUtil.createSet();

        do {
            for (Field field : clazz.getDeclaredFields()) {
                if (field.isAnnotationPresent(annotation)) {
                    fields.add(field);
                }
            }

            clazz = clazz.getSuperclass();
        } while (clazz != null);

        return fields;
    }

    /**
     * Searches only fields declared by clazz itself, not inherited ones, and logs and returns null
     * when absent.
     */
    public static Field getField(String fieldName, Class clazz) {
        try {
            Field field = clazz.getDeclaredField(fieldName);

            field.setAccessible(true);

            return field;
        } catch (NoSuchFieldException e) {
            LOG.e("Could not find field " + fieldName + " in " + clazz.getSimpleName(), e);

            return null;
        }
    }

    public static Object createInstance(String clazzName, Class[] paramTypes, Object[] paramValues) {
        if (clazzName == null) {
            return null;
        }

        Object object;

        try {
            // Class.forName initializes the class, so its static initializers run here; the cast
            // is unchecked.
            Class<Object> clazz = (Class<Object>) Class.forName(clazzName);

            object = createInstance(clazz, paramTypes, paramValues);
        } catch (ClassNotFoundException e) {
            LOG.e(clazzName + " not found.", e);

            object = null;
        }

        return object;
    }

    public static <T> T createInstance(Class<T> clazz, Class[] paramTypes, Object[] paramValues) {
        try {
            Constructor<T> constructor = clazz.getDeclaredConstructor(paramTypes);

            if (constructor == null) {
                return null;
            }

            // Null values call the constructor with no arguments; otherwise their count and types
            // must fit paramTypes.
            if (paramValues == null) {
                return constructor.newInstance();
            } else {
                return constructor.newInstance(paramValues);
            }
        } catch (NoSuchMethodException e) {
            LOG.e("No constructor for " + clazz.getName() + " with parameters " + Arrays.toString(paramValues), e);

            return null;
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
}
