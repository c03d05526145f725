// Stand-in for the ironSource SDK's init result (a type only here).
package com.ironsource;

public class q5_2 {
}
