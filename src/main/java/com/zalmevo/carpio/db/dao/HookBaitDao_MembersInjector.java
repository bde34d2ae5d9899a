/*
 * Gives a HookBaitDao its BoiliesDao: create wraps a provider, and each injectMembers call takes
 * one BoiliesDao from that provider and writes it to the instance's package-visible field, which
 * the find-or-create methods use to store unsaved boilies.
 */
package com.zalmevo.carpio.db.dao;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * <p/>
 * Injects the members of the HookBaitDao
 */
public final class HookBaitDao_MembersInjector implements MembersInjector<HookBaitDao> {

    private final Provider<BoiliesDao> boiliesDaoProvider;

    public HookBaitDao_MembersInjector(Provider<BoiliesDao> boiliesDaoProvider) {
        // The assert runs only when assertions are enabled; otherwise a null provider fails later,
        // on the first injection.
        assert boiliesDaoProvider != null;
        this.boiliesDaoProvider = boiliesDaoProvider;
    }

    public static MembersInjector<HookBaitDao> create(Provider<BoiliesDao> boiliesDaoProvider) {
        return new HookBaitDao_MembersInjector(boiliesDaoProvider);
    }

    /**
     * Injects the {@link com.zalmevo.carpio.db.dao.BoiliesDao} into the given {@link com.zalmevo.carpio.db.dao.HookBaitDao}
     */
    @Override
    public void injectMembers(HookBaitDao instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.boiliesDao = boiliesDaoProvider.get();
    }
}
