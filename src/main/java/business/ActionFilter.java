package business;

import action.BusinessObject;

/**
 * Picks a business object out of the ones an ActionManager holds.
 */
public interface ActionFilter {

    boolean accept(BusinessObject businessObject);
}
