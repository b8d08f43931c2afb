// Stands in for Hilt's runtime (GeneratedComponent holder), as this app's generated code names it.
package unnamed;

/** An object that owns a dependency component. */
public interface GeneratedComponentHolder {
    Object generatedComponent();
}
