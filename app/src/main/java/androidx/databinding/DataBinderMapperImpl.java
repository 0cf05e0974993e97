// Stand-in for the per-app mapper that the data-binding compiler would generate; written for this
// project because no registry serves the data-binding runtime. DataBindingUtil loads this class
// by name.
package androidx.databinding;

public class DataBinderMapperImpl extends MergedDataBinderMapper {
    public DataBinderMapperImpl() {
        addMapper(new com.melbevan.officeride.driverapp.DataBinderMapperImpl());
    }
}
