/*
 * Holds the push permission name as a constant for code to reference.
 */
package com.example.imocc.tab02;

public final class Manifest {
    public static final class permission {
        public static final String push="cn.bmob.permission.push";
    }
}
