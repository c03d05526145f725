/*
 * Empty class for the layout resource group, with no members.
 */
package com.example.housedesigngz;

public final class R$layout {}
