/*
 * Builds an AND-joined where clause for FS_DOCUMENT from chained builder calls that embed each
 * value directly in the SQL text. The params list collects the same values in call order alongside
 * the clause.
 */
package adjunct;

import java.util.ArrayList;
import java.util.List;

public class AdjunctQuery {

    /**
     * Stays null until the first condition, so an empty query hands deleteByQuery no clause.
     */
    private StringBuilder whereClause;

    private List params = new ArrayList();


    private StringBuilder resetClause() {
        whereClause = new StringBuilder();
        return whereClause;
    }

    public StringBuilder getWhereClause() {
        return whereClause;
    }

    public static class AdjunctQueryBuilder {
        private AdjunctQuery query;

        public AdjunctQueryBuilder() {
            this.query = new AdjunctQuery();
        }

        /**
         * The first condition starts a fresh clause and each later one gets an " and " prefix: a
         * name of a then type 2 gives ADJUNCT_NAME='a' and ADJUNCT_TYPE=2.
         */
        private StringBuilder prepareBuilder() {
            StringBuilder sb = query.getWhereClause();

            if (sb == null) {
                sb = query.resetClause();
            } else {
                sb.append(" and ");
            }

            return sb;
        }

        /**
         * String.valueOf turns a null name into the text null, so it matches rows whose name is
         * the literal string null.
         */
        public AdjunctQueryBuilder whereAdjunctName(String name) {
            // single quotes are doubled so the name cannot end the SQL literal
            prepareBuilder().append("ADJUNCT_NAME='" + String.valueOf(name).replace("'", "''") + "'");
            query.params.add(name);
            return this;
        }

        public AdjunctQueryBuilder whereAdjunctType(int type) {
            prepareBuilder().append("ADJUNCT_TYPE=" + type);
            query.params.add(type + "");
            return this;
        }

        /**
         * Returns the same instance, so later builder calls still change it.
         */
        public AdjunctQuery build() {
            return query;
        }
    }

}
