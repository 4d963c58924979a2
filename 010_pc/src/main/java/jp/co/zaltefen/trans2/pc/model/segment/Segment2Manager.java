package jp.co.zaltefen.trans2.pc.model.segment;

import java.util.List;

import jp.co.zaltefen.trans.common.except.TException;

/*
 * Segment2データ管理
 */
public interface Segment2Manager
{

	/**
	 * 検索
	 * 
	 * @param condition 検索条件
	 * @return Segment2コレクション
	 * @throws TException
	 */
	public List<Segment2> get(Segment2SearchCondition condition) throws TException;

	/**
	 * 登録
	 * 
	 * @param bean Segment2
	 * @throws TException
	 */
	public void entry(Segment2 bean) throws TException;

	/**
	 * 更新
	 * 
	 * @param bean Segment2
	 * @throws TException
	 */
	public void modify(Segment2 bean) throws TException;

	/**
	 * 削除
	 * 
	 * @param bean Segment2
	 * @throws TException
	 */
	public void delete(Segment2 bean) throws TException;
}
