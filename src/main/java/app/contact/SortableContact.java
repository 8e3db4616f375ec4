/*
 * Holds a contact's name and phone. Its ordering comes from a sort key built from the name by
 * DateUtils2.toSortKey, and the key's first character is its section letter.
 */
package app.contact;

public class SortableContact implements Comparable{
    private final String sortKey;
    private final String sectionLetter;
    private final String name;
    private final String phone;

    SortableContact(String name, String phone){
        this.name = name;
        this.phone = phone;
        this.sortKey = DateUtils2.toSortKey(name);
        this.sectionLetter = sortKey.substring(0, 1);
    }

    public int compareSortKey(SortableContact other){
        if (sortKey.equals(other.sortKey)){
            return 0;
        }
        // If exactly one key starts with '#', that contact sorts last. Otherwise only section
        // letters are compared, so "ab" vs "ac" gives 0 and "ab" vs "ba" is negative.
        if (sortKey.startsWith("#") ^ other.sortKey.startsWith("#")){
            return sortKey.startsWith("#") ? 1 : -1;
        }else{
            return this.getSectionLetter().compareTo(other.getSectionLetter());
        }
    }

    public String getSectionLetter(){
        return sectionLetter;
    }

    public String getName(){
        return this.name;
    }

    @Override
    public int compareTo(Object object) {
        return this.compareSortKey((SortableContact)object);
    }

    public String getPhone() {
        return phone;
    }
}
