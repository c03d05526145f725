/*
 * Empty class for the drawable resource group, holding no fields.
 */
package com.example.housedesigngz;

public final class R$drawable {}
