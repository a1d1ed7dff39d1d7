/*
 * Paging details as the server reports them, used by ResultListObject and AbstractResponseData.
 * The class only stores the values and checks no relation between them, such as page against
 * totalPages.
 */
package cn.mellezo.amity.network.parameter;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;

/**
 * 分页信息
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class Paginator implements Serializable {
    private static final long serialVersionUID = 1L;
    /**
     * All the fields are primitives, so a key missing from the JSON leaves 0 or false, and an
     * absent page looks the same as page 0.
     */
    private int page;
    private int limit;
    private int totalCount;
    private int totalPages;
    private boolean firstPage;
    private boolean hasNextPage;
    private int nextPage;
    private int prePage;

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public int getLimit() {
        return limit;
    }

    public void setLimit(int limit) {
        this.limit = limit;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }

    public int getTotalPages() {
        return totalPages;
    }

    public void setTotalPages(int totalPages) {
        this.totalPages = totalPages;
    }

    /**
     * Jackson takes the key firstPage from this is/set pair, and hasNextPage from isHasNextPage
     * and setHasNextPage, so renaming either method changes which JSON key fills the field.
     */
    public boolean isFirstPage() {
        return firstPage;
    }

    public void setFirstPage(boolean firstPage) {
        this.firstPage = firstPage;
    }

    public boolean isHasNextPage() {
        return hasNextPage;
    }

    public void setHasNextPage(boolean hasNextPage) {
        this.hasNextPage = hasNextPage;
    }

    public int getNextPage() {
        return nextPage;
    }

    public void setNextPage(int nextPage) {
        this.nextPage = nextPage;
    }

    public int getPrePage() {
        return prePage;
    }

    public void setPrePage(int prePage) {
        this.prePage = prePage;
    }
}
