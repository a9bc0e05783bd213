// Stand-in for BaseRecyclerViewAdapterHelper's SectionEntity (com.chad.library.adapter.base.entity.SectionEntity): a row that is either a section header or an item; Serializable, as the library's is.
package com.chad.library.adapter.base.entity;

public abstract class SectionEntity implements java.io.Serializable {
    /** True for a section header row. */
    public boolean isHeader;
    /** The section title of a header row. */
    public String header;

    public SectionEntity(boolean isHeader, String header) {
        this.isHeader = isHeader;
        this.header = header;
    }
}
