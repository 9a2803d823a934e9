/*
 * Checks the R class by reflection in two tests. The first walks every nested type except
 * styleable and requires each id to have top byte 0x7f, one type byte per nested type, and no id
 * repeated anywhere. The second collects the styleable int arrays and requires each to be strictly
 * ascending. It then matches every int index constant to the longest array name it starts with,
 * checks that the index is in range, and compares the id there with the same-named R.attr field.
 */
package net.jalbebex.kuaiwifi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;
import org.junit.Test;

public class RTest {

    @Test
    public void eachIdCarriesPackageAndItsClassTypeAndIsUnique() throws Exception {
        Map<Integer, String> seen = new HashMap<>();
        for (Class<?> type : R.class.getDeclaredClasses()) {
            if (type == R.styleable.class) {
                continue;
            }
            Integer typeByte = null;
            for (Field field : type.getFields()) {
                String name = type.getSimpleName() + "." + field.getName();
                int id = field.getInt(null);
                // For 0x7f0b0001, id >>> 24 gives 0x7f and (id >>> 16) & 0xff gives the type byte
                // 0x0b.
                assertEquals(name, 0x7f, id >>> 24);
                if (typeByte == null) {
                    // The first field fixes the type byte that every later field of this nested
                    // type must match.
                    typeByte = (id >>> 16) & 0xff;
                }
                assertEquals(name, (int) typeByte, (id >>> 16) & 0xff);
                // put returns the name already stored for this id, so a non-null result means two
                // fields share it.
                String other = seen.put(id, name);
                assertTrue(name + " repeats " + other, other == null);
            }
        }
    }

    @Test
    public void eachStyleableIndexPointsAtItsAttribute() throws Exception {
        Map<String, int[]> arrays = new HashMap<>();
        for (Field field : R.styleable.class.getFields()) {
            if (field.getType() == int[].class) {
                int[] ids = (int[]) field.get(null);
                for (int i = 1; i < ids.length; i++) {
                    assertTrue(field.getName() + " out of order", ids[i - 1] < ids[i]);
                }
                arrays.put(field.getName(), ids);
            }
        }
        for (Field field : R.styleable.class.getFields()) {
            if (field.getType() != int.class) {
                continue;
            }
            String name = field.getName();
            String owner = null;
            for (String array : arrays.keySet()) {
                // The longest matching prefix wins, so a constant is not claimed by a shorter
                // array name that is also its prefix.
                if (name.startsWith(array + "_") && (owner == null || array.length() > owner.length())) {
                    owner = array;
                }
            }
            assertNotNull(name + " has no array", owner);
            int[] ids = arrays.get(owner);
            int index = field.getInt(null);
            assertTrue(name + " outside " + owner, index >= 0 && index < ids.length);
            String attribute = name.substring(owner.length() + 1);
            try {
                assertEquals(name, R.attr.class.getField(attribute).getInt(null), ids[index]);
            } catch (NoSuchFieldException platformAttribute) {
                // android_* attributes belong to the platform, not to R.attr
            }
        }
    }
}
