// Stand-in for the Kotlin metadata marker that the PrivacySentry library's classes carry.
package meta;

public @interface MetadataMarker {
}
