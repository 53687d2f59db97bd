/*
 * Declares no fields or methods; its private constructor blocks instances.
 */
package resource;

@SuppressWarnings("ALL")
public final class OtherIds {

	private OtherIds() {
	}

}
