package androidx.databinding;

/**
 * Holder of the instance binding adapters, as the data binding compiler generates it for this
 * app. The app's binding adapters are all static, so it declares none.
 */
public interface DataBindingComponent {
}
