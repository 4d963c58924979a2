package jp.co.zaltefen.trans2.ow.model.ui;

/** TVersionReference */
public class TVersionReference {
}
