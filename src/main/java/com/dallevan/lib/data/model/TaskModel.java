/*
 * Task-centre data: the score as a string, the exchange items each priced in score, and the daily
 * tasks, whose list WorkActivity renders.
 */
package com.dallevan.lib.data.model;

import java.util.List;

/**
 * The user's score, the items that score buys and the tasks that earn it.
 */
public class TaskModel {
    public String score;
    public List<Exchange> exchange;
    public List<Task> task;

    public TaskModel() {
    }

    /**
     * One item that can be bought with score; its price is the score string.
     */
    public static class Exchange {
        public String id;
        public String name;
        public String score;

        public Exchange() {
        }
    }

    /** done counts today's completions, limit the completions allowed a day. */
    public static class Task {
        public String id;
        public String name;
        public String score;
        public String desc;
        public int limit;
        public int done;

        public Task() {
        }
    }
}
