/*
 * An empty final class that declares no fields, methods or constructors.
 */
package cool.dalrora.bp.digger;

public final class BpComponentHolder {
}
