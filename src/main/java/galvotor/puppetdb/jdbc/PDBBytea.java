/*
 * Gives a Java class whose constructor and object methods hand their work to functions held in
 * Clojure vars of the namespace named like the class. The static initializer loads that namespace
 * first. Each method then reads its var and calls the function if the var is bound and not null.
 * Otherwise it falls back to Object's behaviour, though the constructor and main throw instead.
 */
package galvotor.puppetdb.jdbc;

import clojure.lang.IFn;
import clojure.lang.RT;
import clojure.lang.Util;
import clojure.lang.Var;

public class PDBBytea {
    private static final Var initVar =
            Var.internPrivate("galvotor.puppetdb.jdbc.PDBBytea", "-init");
    private static final Var mainVar =
            Var.internPrivate("galvotor.puppetdb.jdbc.PDBBytea", "-main");
    private static final Var equalsVar =
            Var.internPrivate("galvotor.puppetdb.jdbc.PDBBytea", "-equals");
    private static final Var toStringVar =
            Var.internPrivate("galvotor.puppetdb.jdbc.PDBBytea", "-toString");
    private static final Var hashCodeVar =
            Var.internPrivate("galvotor.puppetdb.jdbc.PDBBytea",
                    "-hashCode");
    private static final Var cloneVar =
            Var.internPrivate("galvotor.puppetdb.jdbc.PDBBytea", "-clone");

    static {
        try {
            // Any failure while loading aborts class initialization, so the class cannot be used
            // afterwards.
            Util.loadWithClass("/galvotor/puppetdb/jdbc/PDBBytea",
                    PDBBytea.class);
        } catch(Throwable t) {
            throw rethrow(t);
        }
    }

    public static void main(String[] args) {
        Object v = mainVar.isBound()? mainVar.get() : null;
        if(v != null)
            ((IFn) v).applyTo(RT.seq(args));
        else
            throw new UnsupportedOperationException("galvotor.puppetdb.jdbc.PDBBytea/-main not defined");
    }

    public final Object data;

    public PDBBytea(byte[] bytes) {
        Object v = initVar.isBound()? initVar.get() : null;
        if(v != null) {
            Object x = ((IFn) v).invoke(bytes);
            // The function must return an indexed pair. The first element is read but not kept,
            // and the second becomes the final data field.
            RT.nth(x, 0);
            this.data = RT.nth(x, 1);
        } else {
            throw new UnsupportedOperationException("galvotor.puppetdb.jdbc.PDBBytea/-init not defined");
        }
    }

    public boolean equals(Object that) {
        Object v =  equalsVar.isBound()? equalsVar.get() : null;
        // The result is cast to Boolean and unboxed, so a nil result throws NullPointerException.
        return v != null ?
                (Boolean) ((IFn) v).invoke(this, that) :
                super.equals(that);
    }

    public String toString() {
        Object v =  toStringVar.isBound()? toStringVar.get() : null;
        return v != null ?
                (String) ((IFn) v).invoke(this) :
                super.toString();
    }

    public int hashCode() {
        Object v =  hashCodeVar.isBound()? hashCodeVar.get() : null;
        return v != null ?
                ((Number) ((IFn) v).invoke(this)).intValue() :
                super.hashCode();
    }

    public Object clone() {
        try {
            Object v =  cloneVar.isBound()? cloneVar.get() : null;
            return v != null ?
                    ((IFn) v).invoke(this) :
                    super.clone();
        } catch(Throwable t) {
            // Checked exceptions from clone leave unchanged and undeclared.
            throw rethrow(t);
        }
    }

    // Throws any throwable, checked or not, without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable t) throws T {
        // The cast to T is erased, so the original throwable is thrown, and the declared return
        // type lets callers write throw rethrow(t).
        throw (T) t;
    }
}
