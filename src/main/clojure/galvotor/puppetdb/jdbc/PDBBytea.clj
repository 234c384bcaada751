(ns galvotor.puppetdb.jdbc.PDBBytea
  "The behaviour of the class galvotor.puppetdb.jdbc.PDBBytea, a typed
  carrier of a byte[] for PostgreSQL bytea parameters."
  (:import (galvotor.puppetdb.jdbc PDBBytea)
           (java.util Arrays)))

(defn -init [data]
  [[] data])

(defn -equals [^PDBBytea this x]
  (and (instance? PDBBytea x)
       (Arrays/equals ^bytes (.data this) ^bytes (.data ^PDBBytea x))))

(defn -hashCode [^PDBBytea this]
  (Arrays/hashCode ^bytes (.data this)))
