package jp.co.zaltefen.trans2.gl.model.voyage;

import java.util.List;

import jp.co.zaltefen.trans.common.except.TException;

/**
 * Voyage Dao
 */
public interface VoyageDao {

    /**
     * 登録
     *
     * @param entity Entity
     * @throws TException
     */
    public void entry(Voyage entity) throws TException;

    /**
     * 検索
     *
     * @param condition 条件
     * @return EntityList
     * @throws TException
     */
    public List<Voyage> get(VoyageSearchCondition condition) throws TException;

}
