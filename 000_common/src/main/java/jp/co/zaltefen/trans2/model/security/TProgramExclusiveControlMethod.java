package jp.co.zaltefen.trans2.model.security;

/** TProgramExclusiveControlMethod */
public class TProgramExclusiveControlMethod {
}
