// Stand-in for the ironSource SDK's download listener: told when a file is saved or fails.
package com.ironsource;

public interface db_2 {
    void a(o7_2 file);
    void a(o7_2 file, g7_2 error);
}
