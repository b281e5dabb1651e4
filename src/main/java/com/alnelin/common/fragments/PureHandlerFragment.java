package com.alnelin.common.fragments;

/**
 * A fragment with nothing but its own views and Handler.
 */
public abstract class PureHandlerFragment extends BaseCommonFragment {
}
