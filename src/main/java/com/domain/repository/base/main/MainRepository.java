package com.domain.repository.base.main;

/**
 * Data behind the home screen. The application module provides it; no screen asks it for
 * anything yet.
 */
public interface MainRepository {
}
