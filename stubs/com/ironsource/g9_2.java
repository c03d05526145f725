// Stand-in for the ironSource SDK's controller settings (a type only here).
package com.ironsource;

public class g9_2 {
}
