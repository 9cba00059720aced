package androidx.databinding;

/**
 * Stand-in for androidx.databinding's runtime (not served by any registry): the component a
 * binding is made with. The app declares no binding adapters, so it has no members.
 */
public interface DataBindingComponent {
}
