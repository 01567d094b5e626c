package org.simple.eventbus;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Stand-in for the tagged event bus org.simple.eventbus (no registry serves it): marks a
 * one-argument public method that receives the events posted with its tag.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface Subscriber {
    /**
     * Neither member has a default here, unlike the library, so each use must name both.
     */
    ThreadMode mode();

    String tag();
}
