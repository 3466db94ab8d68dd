package com.garrilix.group;

/** The group module's binding variable ids: the app's ids, as one build generates them for all modules. */
public class BR extends com.beldetra.walk.BR {
}
