/*
 * Declares an empty final class; an instance carries no data beyond its type.
 */
package beltevo.decaying.gatering.model;

public final class RefreshWorkEvent {
}
