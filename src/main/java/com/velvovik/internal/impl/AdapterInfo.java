/*
 * Holds public mutable fields with no behavior: an initialized flag, a priority, a ContextService,
 * settings, a raw HashMap of extras and a name.
 */
package com.velvovik.internal.impl;

import com.velvovik.mediation.ContextService;

import config.AdapterSettings;

import java.util.HashMap;

public final class AdapterInfo {

    public boolean initialized;
    public int priority;
    public ContextService adapter;
    public AdapterSettings settings;
    public HashMap extras;
    public String networkName;
}
