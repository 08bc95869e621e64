package top.sydedor.dms.model.pojo;

/**
 * A search keyword kept in the SEARCH_HISTORY table. A null id gets the next row id on insert.
 */
public class SearchHistory {

    private Long id;
    private String name;

    public SearchHistory(Long id, String name) {
        this.id = id;
        this.name = name;
    }

    public SearchHistory() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
