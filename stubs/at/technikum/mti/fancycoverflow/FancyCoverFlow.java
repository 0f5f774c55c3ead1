/*
 * Stand-in for the FancyCoverFlow widget, which no package registry serves. The app only declares
 * a field of this type and never creates or calls one, so the stand-in has no members.
 */
package at.technikum.mti.fancycoverflow;

public class FancyCoverFlow {
}
