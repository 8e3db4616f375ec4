/*
 * Declares storage operations for SubCompartmentCornerTree records and adds three composite
 * operations as default methods. These defaults rely only on the abstract insert, update, delete
 * and getCornerTreeByPkUID.
 */
package com.dradavo.mzsurvey.base.db.dao;

import com.dradavo.mzsurvey.base.db.entity.SubCompartmentCornerTree;

import java.util.List;

public interface SubCompartmentCornerTreeDao {

    /**
     * 保存角尺点树木
     */
    long insert(SubCompartmentCornerTree treeResult);

    /**
     * 根据cornerId 获取树木列表
     */
    List<SubCompartmentCornerTree> getCornerTreesByCornerID(String cornerId);

    SubCompartmentCornerTree getCornerTreesByMZID(String mzguid);

    void insertList(List<SubCompartmentCornerTree> treeResult);

    int delete(SubCompartmentCornerTree stumpTreeResult);

    int update(SubCompartmentCornerTree result);


    SubCompartmentCornerTree getCornerTreeByPkUID(int pk_uid);

    List<SubCompartmentCornerTree> getCornerTreesByCornerIdAndSpecie(String cornerId,String speciesID);

    /**
     * Decides by PK_UID: if no stored tree has that key, the object is inserted; otherwise the
     * whole row is overwritten through update.
     */
    default void updateOrInsert(SubCompartmentCornerTree newCornerTree) {
        SubCompartmentCornerTree oldCornerTree = getCornerTreeByPkUID(
                newCornerTree.getPK_UID());

        // 插入或者更新数据
        if (oldCornerTree == null) {
            insert(newCornerTree);
        } else {
            update(newCornerTree);
        }
    }

    /**
     * Calls update once for each element, in list order, with no shared transaction here. A null
     * list throws NullPointerException and an empty list does nothing.
     */
    default void updateAll(List<SubCompartmentCornerTree> resultList){
        for (SubCompartmentCornerTree subPic:resultList) {
            update(subPic);
        }
    }

    /**
     * Deletes element by element; the parameterless deleteAll below is a separate abstract
     * operation.
     */
    default void deleteAll(List<SubCompartmentCornerTree> resultList){
        for (SubCompartmentCornerTree subPic:resultList) {
            delete(subPic);
        }
    }

    int deleteBySpecies(String cornerID, String species);

    int deleteBySubId(String cornerID);

    int deleteAll();
}
