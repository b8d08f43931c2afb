// Stand-in for the data binding mapper that the build generates for the BRVAH library
// (com.chad.library); BRVAH has no bound layouts, so, like the adapters library's, it maps nothing.
package com.chad.library;

public class DataBinderMapperImpl extends androidx.databinding.library.baseAdapters.DataBinderMapperImpl {
}
