/*
 * Holds fixed operator lists, one per field kind, as immutable lists, so any add or remove throws
 * UnsupportedOperationException and callers must copy a list before changing it.
 */
package kd.imc.irew.common.query;

import com.google.common.collect.ImmutableList;

import java.util.List;

/**
 * The numbers of the operator records (irew_condition) offered for each kind of field; each number is
 * the compare operator of a query filter.
 */
public class QueryCondition {

    /**
     * Text gets like but no ordering compares; dates get ordering but no in lists; decimals get
     * both; combos get neither like nor ordering.
     */
    public static final List<String> textTypeList =
            ImmutableList.of("=", "!=", "like", "in", "not in", "is null", "is not null");

    public static final List<String> dateTypeList =
            ImmutableList.of("=", "!=", ">", ">=", "<", "<=", "is null", "is not null");

    public static final List<String> decimalTypeList =
            ImmutableList.of("=", "!=", ">", ">=", "<", "<=", "in", "not in", "is null", "is not null");

    public static final List<String> comboTypeList =
            ImmutableList.of("=", "!=", "in", "not in", "is null", "is not null");
}
