/*
 * Empty class for the id resource group, declaring no members.
 */
package com.example.housedesigngz;

public final class R$id {}
