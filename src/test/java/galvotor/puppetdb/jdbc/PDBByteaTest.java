/*
 * Unit tests checking that PDBBytea keeps the given array itself and that its equality and hash
 * code follow byte content.
 */
package galvotor.puppetdb.jdbc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;

import org.junit.Test;

public class PDBByteaTest {
    @Test
    public void wrapsTheGivenBytes() {
        byte[] bytes = {1, 2, 3};
        // assertSame checks identity, so storing a copy would fail here.
        assertSame(bytes, new PDBBytea(bytes).data);
    }

    @Test
    public void comparesByContent() {
        PDBBytea a = new PDBBytea(new byte[] {1, 2, 3});
        PDBBytea b = new PDBBytea(new byte[] {1, 2, 3});
        assertEquals(a, b);
        assertEquals(a.hashCode(), b.hashCode());
        assertNotEquals(a, new PDBBytea(new byte[] {1, 2, 4}));
        // The same values held in a String must still compare unequal.
        assertNotEquals(a, "\1\2\3");
    }
}
