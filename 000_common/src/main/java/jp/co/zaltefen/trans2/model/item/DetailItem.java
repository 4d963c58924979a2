package jp.co.zaltefen.trans2.model.item;

/**
 * Detail item master row (UKM_MST).
 */
public class DetailItem extends Item {

}
